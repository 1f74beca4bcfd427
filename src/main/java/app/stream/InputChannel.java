package app.stream;

import data.Payload;

import java.io.IOException;

/**
 * Reading side of the pair with OutputChannel; both expose a SharedBuffer through getBuffer.
 */
public interface InputChannel {
    int readByte() throws IOException;
    int read(byte[] bytes, int offset, int length) throws IOException;
    int readPayload(Payload payload) throws IOException;
    boolean consumeIfMatches(int length) throws IOException;
    SharedBuffer getBuffer();
}

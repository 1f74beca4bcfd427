package app.stream;

import data.Payload;

import java.io.IOException;

/**
 * Every write method and flush may throw IOException; getBuffer alone declares none.
 */
public interface OutputChannel {
    void flush() throws IOException;
    SharedBuffer getBuffer();
    void write(byte[] bytes, int offset, int length) throws IOException;
    void writeByte(int value) throws IOException;
    void writePayload(Payload payload) throws IOException;
    void writeString(String str) throws IOException;
}

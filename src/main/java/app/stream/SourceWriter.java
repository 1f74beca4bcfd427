package app.stream;

import buffers.ChunkBuffer;

import java.io.IOException;

public interface SourceWriter {
    /**
     * Writes into a buffer the caller supplies; failures surface as IOException.
     */
    void writeTo(ChunkBuffer buffer) throws IOException;
}

package app.stream;

import buffers.ChunkBuffer;

public interface SourceProvider {
    /**
     * Returns a ChunkBuffer and, unlike SourceWriter.writeTo, declares no IOException.
     */
    ChunkBuffer getSource();
}

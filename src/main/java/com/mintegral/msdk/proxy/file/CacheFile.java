/*
 * Wraps the file that holds a source's bytes from the start, plus a completed flag; available() is
 * the file's length. Each read or append opens and closes the file itself, and the methods
 * synchronize on the instance so an append and a read never interleave.
 */
package com.mintegral.msdk.proxy.file;

import com.mintegral.msdk.proxy.ProxyException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The local file that holds a source's bytes; a completed one holds all of them.
 */
public final class CacheFile {
    public final File file;
    private boolean completed;

    public CacheFile(File file, boolean completed) {
        this.file = file;
        this.completed = completed;
    }

    public final synchronized boolean isCompleted() {
        return completed;
    }

    public final synchronized void complete() {
        completed = true;
    }

    public final synchronized long available() {
        return file.length();
    }

    /**
     * Up to length bytes from offset; -1 at the end of the file.
     */
    public final synchronized int read(byte[] buffer, long offset, int length) throws ProxyException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(offset);
            // An offset at or past the end gives -1; CachingProxy only reads past the end here
            // once the file is completed, so -1 then means the source has ended.
            return in.read(buffer, 0, length);
        } catch (IOException e) {
            throw new ProxyException("cannot read " + file, e);
        }
    }

    public final synchronized void append(byte[] data, int length) throws ProxyException {
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.seek(out.length());
            out.write(data, 0, length);
        } catch (IOException e) {
            throw new ProxyException("cannot write " + file, e);
        }
    }
}

/*
 * Copies an input stream into a file through a pooled 64 KiB buffer and returns true only if the
 * copy and close finished without an IOException.
 */
package app.loader;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import load.Encoder;
import load.Options;
import pool.ArrayPool;

/**
 * Writes a {@link InputStream} to {@link File} .
 */
public final class StreamFileEncoder implements Encoder<InputStream> {
  public final ArrayPool arrayPool;

  public StreamFileEncoder(ArrayPool arrayPool) {
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean encode(@NonNull InputStream stream, @NonNull File file, @NonNull Options options) {
    boolean success = false;
    OutputStream fos = null;

    // Borrowed from the shared pool; the finally block returns it with put on success and failure
    // alike.
    byte[] buffer = arrayPool.get(byte[].class, 64 * 1024);

    try {
      fos = new FileOutputStream(file);

      int readLen;
      // Only the first readLen bytes of each fill are written, so a short final read leaves no
      // stale bytes in the file.
      while ((readLen = stream.read(buffer)) != -1) {
        fos.write(buffer, 0, readLen);
      }
      fos.close();
      success = true;
    } catch (IOException e) {
      // Writing failed; success stays false.
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          // Do nothing.
        }
      }
      arrayPool.put(buffer);
    }

    return success;
  }
}

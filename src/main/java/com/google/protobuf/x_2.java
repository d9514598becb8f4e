/*
 * Static helpers shared by protobuf code: one shared empty byte array with a ByteBuffer and
 * CodedInputStream over it, three charset constants, null checks that throw NullPointerException,
 * and hash helpers for booleans, longs and byte ranges. The byte-range hash seeds with the length
 * and never returns 0.
 */
package com.google.protobuf;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

public abstract class x_2 {
  public static final byte[] d = new byte[0];
  /**
   * ByteBuffer.wrap shares the backing array, so e and d are views of the same zero-length
   * storage.
   */
  public static final ByteBuffer e = ByteBuffer.wrap(d);
  static final Charset a = Charset.forName("US-ASCII");
  static final Charset b = Charset.forName("UTF-8");
  static final Charset c = Charset.forName("ISO-8859-1");
  /**
   * Assigned in the static block below, over the empty array d, so it starts with no bytes to
   * read.
   */
  public static final CodedInputStream f;

  public static int c(boolean bool) {
    // These are the same values Boolean.hashCode returns for true and false.
    return bool ? 1231 : 1237;
  }

  public static boolean g(byte[] arr) {
    return Utf8.isValidUtf8(arr);
  }

  public static int d(byte[] arr) {
    return e(arr, 0, arr.length);
  }

  static Object a(Object obj) {
    if (obj != null) {
      return obj;
    } else {
      throw new NullPointerException();
    }
  }

  static Object b(Object obj, String str) {
    if (obj == null) {
      throw new NullPointerException(str);
    } else {
      return obj;
    }
  }

  /**
   * The running hash starts from the length, and a result of 0 becomes 1; for example an empty
   * array hashes to 1, and the array {1} gives 1*31+1 = 32.
   */
  static int e(byte[] arr, int offset, int length) {
    int result = h(length, arr, offset, length);
    return result == 0 ? 1 : result;
  }

  static int h(int init, byte[] input, int offset, int length) {
    for (int i = offset; i < offset + length; i++) {
      // Bytes are signed, so a byte 0xFF adds -1; int overflow wraps silently.
      init = (init * 31) + input[i];
    }
    return init;
  }

  public static int f(long l) {
    // Folds the high 32 bits into the low 32 as Long.hashCode does; for l = 1L<<32 the shift gives
    // 1 and the result is 1.
    return (int)(l ^ (l >>> 32));
  }

  public static String i(byte[] arr) {
    // Decodes with charset b (UTF-8); malformed sequences are replaced rather than raising an
    // exception.
    return new String(arr, b);
  }

  public interface d_2 extends List, RandomAccess {
    boolean m();

    void i();

    x_2.d_2 j(int i);
  }

  public interface c_2 {
    boolean a(int i);
  }

  public interface a_2 {
    int b();
  }

  public interface b_2 {

  }

  static {
    // Static initializers run in textual order, so d is already set when this runs.
    f = CodedInputStream.newInstance(d);
  }
}

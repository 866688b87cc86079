/*
 * Loads a class by name through the given class loader and wraps it in a holder. A load failure is
 * wrapped in a checked exception and rethrown, unless the static error callback is set and reports
 * that it handled the error.
 */
package com.mintegral.msdk.mtgjscommon.loader;

public final class ClassLoaderHelper {
  public static abstract class ErrorHandlerBase {
    public static class LoadException extends Exception {
      public LoadException(Throwable cause) {
        super(cause);
      }
    }
  }

  private static ErrorCallback errorHandler;

  public static <T> ClassHolder<T> forName(ClassLoader cl, String className) throws ErrorHandlerBase.LoadException {
    try {
      return new ClassHolder<T>((Class<T>) cl.loadClass(className));
    } catch (Exception e) {
      handleError(new ErrorHandlerBase.LoadException(e));
    }

    // Reached only when the installed callback consumed the error, so callers must be ready for a
    // holder of null.
    return new ClassHolder<T>(null);
  }

  // Rethrows unless an installed handler consumes the error
  private static void handleError(ErrorHandlerBase.LoadException e) throws ErrorHandlerBase.LoadException {
    final ErrorCallback handler = errorHandler;
    if (handler != null && handler.handle(e)) {
      return;
    }

    throw e;
  }
}

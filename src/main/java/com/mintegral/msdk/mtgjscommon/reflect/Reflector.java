/*
 * Wraps reflection lookups so every failure follows one policy. forName loads a class into a
 * ClassWrapper, getMethod builds a MethodWrapper that finds a declared method and makes it
 * accessible, and invoke calls that method. Each lookup failure becomes a ReflectionException
 * passed to handleError, which throws it unless sExceptionHandler is set and returns true. When an
 * error is suppressed, the wrappers hold a null class or method, and later calls must allow for
 * that.
 */
package com.mintegral.msdk.mtgjscommon.reflect;

import androidx.asynclayoutinflater.R;
import androidx.browser.customtabs.CustomTabsClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Reflector {
  /**
   * Shared by all lookups; while it is null, every error is thrown.
   */
  private static ExceptionHandler sExceptionHandler;

  private static void handleError(ReflectionErrors.ReflectionException exception)
      throws ReflectionErrors.ReflectionException {
    // A handler that returns false also leads to a throw; only true suppresses the error.
    if (sExceptionHandler == null || !sExceptionHandler.handle(exception)) {
      throw exception;
    }
  }

  public static <T>
      ClassWrapper<T> forName(ClassLoader classLoader, final String className)
          throws ReflectionErrors.ReflectionException {
    Class<T> clazz = null;
    try {
      // The cast is unchecked, so a wrong T is not detected here but only later, where the Class
      // is used.
      clazz = (Class<T>) classLoader.loadClass(className);
    } catch (Exception e) {
      ReflectionErrors.ReflectionException exception =
          new ReflectionErrors.ReflectionException(e);
      // If the handler suppresses the error, clazz stays null and a ClassWrapper around null is
      // still returned.
      handleError(exception);
    }

    return new ClassWrapper<>(clazz);
  }

  public static final class MethodWrapper {
    protected final Method method;

    MethodWrapper(
        final Class<?> clazz,
        final String methodName,
        final Class<?>[] parameterTypes,
        final int modifier)
        throws ReflectionErrors.ReflectionException {
      Method m = null;
      // A null class, such as one from a suppressed forName failure, yields a wrapper with a null
      // method and raises no error.
      if (clazz == null) {
        method = null;
        return;
      }
      try {
        // Finds only methods declared by this class itself, not inherited ones.
        m = clazz.getDeclaredMethod(methodName, parameterTypes);
        // Every bit of the mask must be present; with mask 9 (public and static), a public
        // instance method gives 1 & 9 = 1, which is not 9, so an error is raised.
        if (modifier > 0 && (m.getModifiers() & modifier) != modifier) {
          ReflectionErrors.ReflectionException reflectionException =
              new ReflectionErrors.ReflectionException(
                  (m) + CustomTabsClient.vSqSKfKxvFISl + modifier);
          handleError(reflectionException);
        }
        // Still runs when a modifier error was suppressed, leaving the method usable.
        m.setAccessible(true);
      } catch (NoSuchMethodException e) {
        ReflectionErrors.ReflectionException reflectionException =
            new ReflectionErrors.ReflectionException(e);
        reflectionException.setClass(clazz);
        reflectionException.setName(methodName);
        handleError(reflectionException);
      } finally {
        // Assigned in finally so the final field is set on every path; after a suppressed
        // NoSuchMethodException it holds null.
        method = m;
      }
    }

    public final Method getRaw() {
      return method;
    }

    public final Object invoke(Object receiver, Object... args)
        throws IllegalArgumentException, InvocationTargetException {
      Object ret = null;
      try {
        // A null method makes this throw NullPointerException; an access error is printed and
        // returns null, while exceptions thrown by the target arrive wrapped in
        // InvocationTargetException.
        ret = method.invoke(receiver, args);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
      return ret;
    }
  }

  public static final class ClassWrapper<C> {
    protected Class<C> type;

    public ClassWrapper(Class<C> clazz) {
      type = clazz;
    }

    public final MethodWrapper getMethod(final String name, final Class<?>... parameterTypes)
        throws ReflectionErrors.ReflectionException {
      // Always passes modifier 0, so methods looked up through here get no modifier check.
      return new MethodWrapper(type, name, parameterTypes, 0);
    }
  }

  public interface ExceptionHandler {
    /**
     * Return true to suppress the exception, or false to have it thrown.
     */
    boolean handle(ReflectionErrors.ReflectionException exception);
  }

  public static abstract class ReflectionErrors {

    /**
     * Extends Throwable directly, so it is a checked exception and must be declared or caught
     * wherever it can occur.
     */
    public static final class ReflectionException extends Throwable {
      private Class<?> clazz;
      private String name;

      public ReflectionException(String message) {
        super(message);
      }

      public ReflectionException(Exception exception) {
        super(exception);
      }

      @Override
      public final String toString() {
        // Wrapped exceptions print this class's name, a constant and the cause; message-only ones
        // fall back to the default text.
        if (getCause() != null) {
          return getClass().getName() + R.drawable.ueLwUzgmLYs + getCause();
        }

        return super.toString();
      }

      public final void setClass(Class<?> clazz) {
        this.clazz = clazz;
      }

      public final void setName(String name) {
        this.name = name;
      }
    }
  }
}

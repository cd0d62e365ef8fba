/*
 * Calls Throwable.addSuppressed through reflection. The method lookup happens once, and if no
 * matching method exists, the call does nothing. The nested cache class resolves
 * addSuppressed(Throwable) and getSuppressed in its static initializer. The JVM runs that
 * initializer on the first access to the cache class, which here happens inside addSuppressed.
 * createStrategy does not use the cache and returns a new kotlin Random on each call.
 */
package app.util.suppress;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor {
    private static final class ThrowableMethodCache {
        public static final Method addSuppressedMethod;
        public static final ThrowableMethodCache instance = new ThrowableMethodCache();
        public static final Method getSuppressedMethod;

        static {
            Method method;
            // Both searches below scan this one array of public methods. Each keeps the first
            // match, or null if none matches.
            Method[] throwableMethods = Throwable.class.getMethods();
            int length = throwableMethods.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    method = null;
                    break;
                }
                // singleOrNull yields the sole parameter type, or null when the count is not
                // exactly one, so only the one-parameter Throwable overload matches.
                method = throwableMethods[i];
                // The method name must match, and the result of ArraysKt.singleOrNull over the parameter types
                // must equal Throwable.class.
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")
                        && Intrinsics.areEqual(kotlin.collections.ArraysKt.singleOrNull(method.getParameterTypes()), Throwable.class)) {
                    break;
                }
                i++;
            }
            addSuppressedMethod = method;

            Method found;
            int index = 0;
            while (true) {
                if (index >= length) {
                    found = null;
                    break;
                }
                found = throwableMethods[index];
                // Matched by name alone, with no check on parameters.
                if (Intrinsics.areEqual(found.getName(), "getSuppressed")) {
                    break;
                }
                index++;
            }
            getSuppressedMethod = found;
        }
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        // When the lookup found nothing, the call returns without doing anything.
        if (ThrowableMethodCache.addSuppressedMethod != null) {
            try {
                // Per Method.invoke, an exception thrown inside addSuppressed arrives wrapped in
                // InvocationTargetException.
                ThrowableMethodCache.addSuppressedMethod.invoke(cause, exception);
            } catch (Throwable thrown) {
                // sneakyThrow never returns. The throw keyword only tells the compiler that this
                // path ends here.
                throw sneakyThrow(thrown);
            }
        }
    }

    public kotlin.random.Random createStrategy() {
        return new kotlin.random.FallbackThreadLocalRandom();
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so nothing is checked at run time. The JLS infers T as
        // RuntimeException at the call site, so callers need not declare checked exceptions.
        throw (T) thrown;
    }
}

/*
 * A singleton Factory for Dependency. Both get() and provide() call
 * ProvidersModule.provideDefault() anew on each request, checked by Preconditions.checkNotNull.
 * This class keeps no result.
 */
package providers;

import inject.Factory;
import inject.Preconditions;

public final class ProvidesSingletonFactory implements Factory<Dependency> {

    private static final ProvidesSingletonFactory INSTANCE = new ProvidesSingletonFactory();

    public static ProvidesSingletonFactory getInstance() {
        return INSTANCE;
    }

    public static Dependency provide() {
        return Preconditions.checkNotNull(ProvidersModule.provideDefault(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Dependency get() {
        return provide();
    }
}

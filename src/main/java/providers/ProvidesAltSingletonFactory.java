/*
 * A singleton Factory for Dependency. Both get() and the static provide() call
 * ProvidersModule.provideAlternate() again each time and pass the result through
 * Preconditions.checkNotNull with a fixed message. Nothing is cached here.
 */
package providers;

import inject.Factory;
import inject.Preconditions;

public final class ProvidesAltSingletonFactory implements Factory<Dependency> {

    private static final ProvidesAltSingletonFactory INSTANCE = new ProvidesAltSingletonFactory();

    public static ProvidesAltSingletonFactory getInstance() {
        return INSTANCE;
    }

    public static Dependency provide() {
        return Preconditions.checkNotNull(ProvidersModule.provideAlternate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Dependency get() {
        return provide();
    }
}

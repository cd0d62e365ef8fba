package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import checks.NullChecks;
import platform.PlatformRandom;

public final class ThreadLocalRandomSource extends PlatformRandom {
    public ThreadLocalRandomSource() {
    }

    @Override
    public Random getImpl() {
        // Fetched on every call because ThreadLocalRandom.current() belongs to the calling thread;
        // caching it would share it across threads.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        NullChecks.checkExpressionNotNull(current, "current()");
        return current;
    }
}

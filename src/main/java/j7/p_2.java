package j7;

/**
 * A two-argument function: f maps a P1 and a P2 to an R, and the type is also a kotlin.Function.
 */
public interface p_2<P1,P2,R>
                   extends kotlin.Function<R> {

    R f (P1 param1, P2 param2);
}

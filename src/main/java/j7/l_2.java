package j7;

/**
 * A one-argument function: g maps a P1 to an R, and the type is also a kotlin.Function.
 */
public interface l_2<P1,R> extends kotlin.Function<R> {

    R g (P1 parameter1);
}

/*
 * Corrects a received codeword in place with Reed-Solomon decoding over GaloisField.DEFAULT.
 * decode computes syndromes, then gets error-locator and error-evaluator polynomials from the
 * extended Euclidean algorithm. It finds error positions by testing every nonzero field element,
 * computes magnitudes with Forney's formula, and subtracts them from the received symbols. An
 * inconsistent step throws CorrectionFailedException.
 */
package reedsolomon;

import barcode.CorrectionFailedException;

public final class ReedSolomonDecoder {

  private final GaloisField field = GaloisField.DEFAULT;

  /**
   * Returns the number of symbols changed in received. twoS syndromes are computed.
   */
  public int decode(int[] received, int twoS, int[] erasures) throws CorrectionFailedException {
    GaloisPolynomial poly = new GaloisPolynomial(field, received);
    int[] syndromeCoefficients = new int[twoS];
    boolean noError = true;
    // Syndromes are stored highest index first, because GaloisPolynomial arrays here run from
    // highest degree to lowest, as the derivative array below shows.
    for (int i = twoS; i > 0; i--) {
      int eval = poly.evaluateAt(field.exp(i));
      syndromeCoefficients[twoS - i] = eval;
      if (eval != 0) {
        noError = false;
      }
    }
    // When every syndrome is zero, received stays untouched and 0 is returned.
    if (noError) {
      return 0;
    }
    GaloisPolynomial knownErrors = field.getOne();
    if (erasures != null) {
      for (int erasure : erasures) {
        int b = field.exp(received.length - 1 - erasure);
        // Add (1 - bx) term:
        GaloisPolynomial term = new GaloisPolynomial(field, new int[]{field.subtract(0, b), 1});
        knownErrors = knownErrors.multiply(term);
      }
    }
    GaloisPolynomial syndrome = new GaloisPolynomial(field, syndromeCoefficients);
    // Divides x^twoS by the syndrome polynomial until the remainder's degree falls below twoS/2.
    // For example, twoS = 4 leaves a remainder of degree at most 1.
    GaloisPolynomial[] sigmaOmega =
        runEuclideanAlgorithm(field.buildMonomial(twoS, 1), syndrome, twoS);
    GaloisPolynomial sigma = sigmaOmega[0];
    GaloisPolynomial omega = sigmaOmega[1];
    int[] errorLocations = findErrorLocations(sigma);
    int[] errorMagnitudes = findErrorMagnitudes(omega, sigma, errorLocations);
    for (int i = 0; i < errorLocations.length; i++) {
      // received[0] holds the highest-degree term, so an error at x^k sits at index length - 1 -
      // k. A k larger than the array means the locator does not fit the codeword.
      int position = received.length - 1 - field.log(errorLocations[i]);
      if (position < 0) {
        throw CorrectionFailedException.getInstance();
      }
      received[position] = field.subtract(received[position], errorMagnitudes[i]);
    }
    return errorLocations.length;
  }

  /**
   * Returns {sigma, omega}, both scaled so that sigma(0) equals 1. t tracks the Bezout coefficient
   * of the syndrome, and r tracks the remainder.
   */
  private GaloisPolynomial[] runEuclideanAlgorithm(GaloisPolynomial a, GaloisPolynomial b, int R)
      throws CorrectionFailedException {
    // Assume a's degree is >= b's
    if (a.getDegree() < b.getDegree()) {
      GaloisPolynomial temp = a;
      a = b;
      b = temp;
    }

    GaloisPolynomial rLast = a;
    GaloisPolynomial r = b;
    GaloisPolynomial tLast = field.getZero();
    GaloisPolynomial t = field.getOne();

    // Run Euclidean algorithm until r's degree is less than R/2
    while (r.getDegree() >= R / 2) {
      GaloisPolynomial rLastLast = rLast;
      GaloisPolynomial tLastLast = tLast;
      rLast = r;
      tLast = t;

      // Divide rLastLast by rLast, with quotient in q and remainder in r
      if (rLast.isZero()) {
        // Oops, Euclidean algorithm already terminated?
        throw CorrectionFailedException.getInstance();
      }
      r = rLastLast;
      GaloisPolynomial q = field.getZero();
      int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
      int dltInverse = field.inverse(denominatorLeadingTerm);
      // Long division: each pass cancels the leading term of r with a scaled, shifted copy of
      // rLast, and adds that monomial to q.
      while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
        int degreeDiff = r.getDegree() - rLast.getDegree();
        int scale = field.multiply(r.getCoefficient(r.getDegree()), dltInverse);
        q = q.add(field.buildMonomial(degreeDiff, scale));
        r = r.subtract(rLast.multiplyByMonomial(degreeDiff, scale));
      }

      t = q.multiply(tLast).subtract(tLastLast).negative();
    }

    int sigmaTildeAtZero = t.getCoefficient(0);
    // A zero constant term cannot be normalised to 1, so decoding fails.
    if (sigmaTildeAtZero == 0) {
      throw CorrectionFailedException.getInstance();
    }

    int inverse = field.inverse(sigmaTildeAtZero);
    GaloisPolynomial[] sigma = {t.multiplyByScalar(inverse), r.multiplyByScalar(inverse)};
    return sigma;
  }

  private int[] findErrorLocations(GaloisPolynomial errorLocator) throws CorrectionFailedException {
    // This is a direct application of Chien's search
    int numErrors = errorLocator.getDegree();
    int[] result = new int[numErrors];
    int e = 0;
    // Each root i of sigma gives an error locator equal to i's inverse. The search stops once it
    // finds as many roots as sigma's degree, and fails if it finds fewer.
    for (int i = 1; i < field.getSize() && e < numErrors; i++) {
      if (errorLocator.evaluateAt(i) == 0) {
        result[e] = field.inverse(i);
        e++;
      }
    }
    if (e != numErrors) {
      throw CorrectionFailedException.getInstance();
    }
    return result;
  }

  /**
   * <p>Given the list of error locations, calculates the error magnitudes.</p>
   *
   * @param errorEvaluator error evaluator polynomial
   * @param errorLocator error locator polynomial
   * @param errorLocations error locations
   * @return error magnitudes
   */
  private int[] findErrorMagnitudes(GaloisPolynomial errorEvaluator, GaloisPolynomial errorLocator,
                                    int[] errorLocations) {
    int errorLocatorDegree = errorLocator.getDegree();
    int[] derivativeCoefficients = new int[errorLocatorDegree];
    // Builds the derivative highest degree first. Sigma's coefficient i, field-multiplied by i,
    // goes to x^(i-1).
    for (int i = 1; i <= errorLocatorDegree; i++) {
      derivativeCoefficients[errorLocatorDegree - i] = field.multiply(i, errorLocator.getCoefficient(i));
    }
    GaloisPolynomial derivative = new GaloisPolynomial(field, derivativeCoefficients);
    int s = errorLocations.length;
    int[] result = new int[s];
    for (int i = 0; i < s; i++) {
      int xiInverse = field.inverse(errorLocations[i]);
      // Forney's formula: magnitude = -omega(X^-1) / sigma'(X^-1), where X is the error locator.
      int numerator = field.subtract(0, errorEvaluator.evaluateAt(xiInverse));
      int denominator = field.inverse(derivative.evaluateAt(xiInverse));
      result[i] = field.multiply(numerator, denominator);
    }
    return result;
  }
}

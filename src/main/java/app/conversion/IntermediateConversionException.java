package app.conversion;

/**
 * Abstract layer between BaseConversionException and concrete conversion failures. It adds no
 * state.
 */
public abstract class IntermediateConversionException extends BaseConversionException {

	/**
	 * Construct a new IntermediateConversionException with the specified message and exception.
	 * @param message the detail message
	 */
	public IntermediateConversionException(String message, Throwable cause) {
		super(message, cause);
	}

}

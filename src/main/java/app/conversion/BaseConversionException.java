/*
 * Abstract base that gives conversion exceptions value equality. Two instances of any subclasses
 * are equal when their messages match and ObjectUtils.nullSafeEquals finds their causes equal.
 * hashCode uses the message alone, so equal instances always hash alike.
 */
package app.conversion;

import core.NestedException;
import util.ObjectUtils;

public abstract class BaseConversionException extends NestedException {

	/**
	 * Construct a new BaseConversionException with the specified message.
	 * @param message the detail message
	 */
	public BaseConversionException(String message, Throwable cause) {
		super(message, cause);
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof BaseConversionException)) {
			return false;
		}
		BaseConversionException otherException = (BaseConversionException) obj;
		return (getMessage().equals(otherException.getMessage()) &&
				ObjectUtils.nullSafeEquals(getCause(), otherException.getCause()));
	}

	@Override
	public int hashCode() {
		return getMessage().hashCode();
	}

}

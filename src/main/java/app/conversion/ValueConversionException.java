package app.conversion;

import util.TypeUtils;

public class ValueConversionException extends IntermediateConversionException {

	/**
	 * Transient: the rejected value is not serialized and is null after deserialization.
	 */
	private transient Object value;

	private Class<?> targetType;


	/**
	 * Construct a new ValueConversionException.
	 * @param value the rejected value
	 * @param targetType the intended target type for the value
	 */
	public ValueConversionException(Object value, Class<?> targetType) {
		this(value, targetType, null);
	}

	/**
	 * Construct a new ValueConversionException.
	 * @param value the rejected value
	 * @param targetType the intended target type for the value
	 * @param cause the root cause, if any
	 */
	public ValueConversionException(Object value, Class<?> targetType, Throwable cause) {
		// Builds a message such as "Failed to convert value of type 'A' to required type 'B'". The
		// "to required type" clause is dropped when targetType is null.
		super("Failed to convert value of type '" + TypeUtils.getValueTypeName(value) + "'" +
				(targetType != null ? " to required type '" + TypeUtils.getTypeName(targetType) + "'" : ""), cause);
		this.value = value;
		this.targetType = targetType;
	}

}

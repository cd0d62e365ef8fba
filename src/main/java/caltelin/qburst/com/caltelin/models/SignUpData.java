package caltelin.qburst.com.caltelin.models;

/**
 * The data part of a registration reply. Nothing reads it, so it declares no fields.
 */
public class SignUpData {
}

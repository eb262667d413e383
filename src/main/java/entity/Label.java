/*
 * Declares Label as an empty class with no fields or methods.
 */
package entity;

public class Label {}

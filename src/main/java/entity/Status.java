/*
 * Declares Status as an empty class with no fields or methods.
 */
package entity;

public class Status {}

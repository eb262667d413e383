/*
 * Declares Note as an empty class with no fields or methods.
 */
package entity;

public class Note {}

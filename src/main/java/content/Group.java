/*
 * Declares Group as an empty class with no fields or methods.
 */
package content;

public class Group {}

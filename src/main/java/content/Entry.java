/*
 * Declares Entry as an empty class with no fields or methods.
 */
package content;

public class Entry {}

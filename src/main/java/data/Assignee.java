/*
 * Declares Assignee as an empty class with no fields or methods.
 */
package data;

public class Assignee {}

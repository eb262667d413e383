package exception;

/** An API answer that lacks the named part. */
public class DataNotFoundException extends Exception {

  public DataNotFoundException(String apiName, String name) {
    // Example: name Data and apiName /x give "Data not found in the answer of /x".
    super(name + " not found in the answer of " + apiName);
  }
}

// Stand-in for Firebase's FirebaseException: a checked exception with a message.
package errors;

public class AppFailure extends Exception {
    public AppFailure(String message) {
        super(message);
    }
}

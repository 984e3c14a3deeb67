/*
 * Declares no members, so it behaves exactly like textbase.TextHelperBase.
 */
package app.text;

public class StringHelperBase extends textbase.TextHelperBase {

}

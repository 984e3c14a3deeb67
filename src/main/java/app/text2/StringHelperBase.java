package app.text2;

/**
 * Declares no members. All behavior comes from textbase.TextHelperBase.
 */
public class StringHelperBase extends textbase.TextHelperBase {

}

/*
 * Declares an empty public class with no fields or methods.
 */
package lha;

public class LHAUtil {

}

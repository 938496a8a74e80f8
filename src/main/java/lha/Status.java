/*
 * Lists the three translation states a transition can be tagged with.
 */
package lha;

public enum Status {

	EXTERNAL,
	STATE,
	TRANSLATED
}

/*
 * Holds a HashKeyModel together with a key string; only the hashes are exposed.
 */
package caltelin.qburst.com.caltelin.models;

public class HashKeyDataModel {

	HashKeyModel hashes;
	String key;

	public HashKeyModel getHashes() {
		return hashes;
	}
}

/*
 * A static helper with one step, handing off to RecordStorage.saveRecords.
 */
package com.prisavia.unlock;

/**
 * Runs after a purchase's items are granted: the records are saved, so the purchase outlasts the
 * session.
 */
final class PurchaseHook {
	static void afterGrant() {
		RecordStorage.saveRecords();
	}
}

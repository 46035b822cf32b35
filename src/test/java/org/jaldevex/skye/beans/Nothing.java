package org.jaldevex.skye.beans;

/**
 * Interface with no implementation, used to make lookups and injections fail.
 */
public interface Nothing {
}

/*
 * Second Part implementation, which makes an unqualified Part lookup ambiguous.
 */
package org.jaldevex.skye.beans.sub;

import org.jaldevex.skye.beans.Part;

public class Circle implements Part {
}

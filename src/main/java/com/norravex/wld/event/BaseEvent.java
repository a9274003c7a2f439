/*
 * Empty type with no state; only its class carries meaning.
 */
package com.norravex.wld.event;

public class BaseEvent {
}

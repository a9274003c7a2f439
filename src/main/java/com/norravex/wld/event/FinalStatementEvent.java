/*
 * Empty marker type; its instances carry no data, only their class.
 */
package com.norravex.wld.event;

public class FinalStatementEvent {
}

/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.norravex.wld.beans.response;

public class TaskReceiveResponse {
}

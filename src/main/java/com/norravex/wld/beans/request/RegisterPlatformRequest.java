/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.norravex.wld.beans.request;

public class RegisterPlatformRequest {
}

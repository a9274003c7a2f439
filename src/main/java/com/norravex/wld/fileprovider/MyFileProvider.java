/*
 * FileProvider subclass with no added members or behavior.
 */
package com.norravex.wld.fileprovider;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}

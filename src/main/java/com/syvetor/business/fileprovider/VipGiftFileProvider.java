/*
 * Declares a FileProvider subclass that adds no behavior of its own.
 */
package com.syvetor.business.fileprovider;

import androidx.core.content.FileProvider;

public class VipGiftFileProvider extends FileProvider {

}

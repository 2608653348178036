/*
 * Login areas. Each constant's name is the preferences key that UserCommonManager reads.
 */
package com.renbevia.common.commonModel;

public enum UserCommonType {
    Casino
}

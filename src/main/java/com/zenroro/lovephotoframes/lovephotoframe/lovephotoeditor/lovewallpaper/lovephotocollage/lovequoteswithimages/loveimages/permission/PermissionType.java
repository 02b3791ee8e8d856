/*
 * Names the two storage permissions that PermissionHelper maps to Android permission strings.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.permission;

enum PermissionType {
    READ, WRITE}

// Stand-in for Dexter's PermissionRequest: a permission being asked for.
package com.karumi.dexter.listener;

public class PermissionRequest {
}

// Stand-in.
package com.mojang.authlib;

/**
 * Only a name here; authlib's GameProfile also holds a UUID id.
 */
public record GameProfile(String name) { }

/*
 * Empty layer in the fragment chain, adding no members of its own.
 */
package com.dorrelix.fragment;

abstract public class L9SharedPreference extends L8RuntimeDelegate {




}

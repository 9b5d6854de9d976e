package com.cycling74.max;

// SKELETON - to be written (issue: stubs/ and rezumai)
public class Atom {
}

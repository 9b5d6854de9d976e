package com.prirabex.javaxml.example;

// SKELETON - to be written (issue: javaxml)
public class OrgMember {
}

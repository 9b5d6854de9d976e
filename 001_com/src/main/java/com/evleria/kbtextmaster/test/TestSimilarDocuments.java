/*
 * Builds a SimilarDocuments set named test_cluster from three local files, with one addNewDocument
 * call each, then calls DEBUG.
 */
package com.evleria.kbtextmaster.test;

import com.evleria.kbtextmaster.implementation.SimilarDocuments;

public class TestSimilarDocuments
{

    public static void main(String[] args) throws Exception
    {
        SimilarDocuments test = new SimilarDocuments("test_cluster");
        test.addNewDocument("/Users/user/Content/AI_Go_Consciousness.doc");
        test.addNewDocument("/Users/user/Content/Jumpstarting the Semantic.doc");
        test.addNewDocument("/Users/user/Content/test.abw");
        test.DEBUG();
    }
}

/*
 * Holds two shared static objects, each created once when the class is first loaded.
 */
package com.rentenix.aashu.myvideojar;

public class AppServices {

  public static final b.b.b.a.b.g logger = new b.b.b.a.b.a.c_2();

  public static final b.b.b.a.c.b_2 tracker = new b.b.b.a.c.a.a_2();

}

/*
 * Abstract base for random-access protobuf lists that also meet the x_2.d_2 list contract and are
 * marked PrimitiveNonBoxingCollection.
 */
package com.google.protobuf;

import java.util.RandomAccess;

abstract class w_2 extends AbstractProtobufList implements x_2.d_2, RandomAccess, PrimitiveNonBoxingCollection {}

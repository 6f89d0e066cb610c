package com.solletix.core.library.datacore

/**
 * Key of an [Entity] of type [T] in the [DataCore]. Subclasses define equality, so two identifiers
 * that name the same entity are equal and hash alike.
 */
abstract class Identifier<T>

package app.threadcontext

/** A unique marker object, told apart by identity; [symbol] names it. */
class Symbol(@JvmField val symbol: String)

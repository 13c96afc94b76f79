// Stand-in for Brigadier's CommandDispatcher: runs a typed command that its source may use.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        literals.put(command.literal, command);
    }

    /**
     * A source that fails a command's requirement is told the command does not exist, as for an
     * unknown one.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> command = literals.get(input.trim());
        if (command == null || command.command == null || !command.requirement.test(source)) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return command.command.run(new CommandContext<>(source));
    }
}
